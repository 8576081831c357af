/*
 * Invokable closure that, on the main thread, preloads ads and shows a TableDecorationDialog for
 * the activity with 0 as the second argument.
 */
package com.wk.theme.activity

import com.wk.theme.dialog.TableDecorationDialog

import unnamed.AdHelper2
import unnamed.ThreadUtils2

class ThemeDetailActShowStepDialogClosure2x1(val act: ThemeDetailAct): () -> Unit {

    override fun invoke() {
        ThreadUtils2.runOnMain {
            AdHelper2.preload()
            // A null theme or widget list becomes an empty mutable list.
            val list = ThemeDetailAct.getTheme(act)?.widgets ?: mutableListOf()
            TableDecorationDialog(
                act,
                0,
                act.appListAdapter.getItems(),
                list
            ).show()

        }
    }

}
