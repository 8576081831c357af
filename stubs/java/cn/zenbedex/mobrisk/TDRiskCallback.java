/*
 * Stand-in for the device-risk SDK's TDRiskCallback (cn.zenbedex.mobrisk), which no registry here
 * serves: receives the device "black box" token.
 */
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
