/*
 * Acts as a gate on the agree flag in the sp_data preferences. When the flag is true, it opens
 * HomeActivity and finishes itself. Otherwise it shows ProtocolDialog and finishes once the user
 * makes either choice.
 */
package com.pelmetor.degen

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class UndoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("sp_data", MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        val boolean = sharedPreferences.getBoolean("agree", false)
        // A missing agree key reads as false, so a fresh install always goes to the dialog.
        if (!boolean) {
            val protocolDialog = ProtocolDialog(this)
            protocolDialog.setListener(object : ProtocolDialog.ProtocolListener {
                override fun onAgree() {
                    finish()
                }

                override fun onDisagree() {
                    finish()
                }
            })
            protocolDialog.show()
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }
}
