// Stand-in for com.kobil.midapp.ast.api.AstSdkListener of the Kobil AST SDK, written for this project.
package com.kobil.midapp.ast.api;

/**
 * Stand-in for the listener of the Kobil AST SDK (the sign-in SDK can't be had here). The stand-in
 * SDK reports each call it gets through one of these methods, with what the call was given.
 */
public interface AstSdkListener {
    void onDeviceSupported(boolean supported);
    void onInit(String baseUrl, byte[] publicKey, String keyAlgorithm);
    void onActivation(String activationCode, String[] appIdPhraseTranscodes, String deviceName,
                      String[] additionalCaBaseUrls, String environment);
    void onDeactivation();
    void onDetectHwDevices();
    void onConnectHwDevice(String deviceId);
    void onCheckServerReachable(boolean reachable);
    void onCloseWebView(Object activity);
    void onExit(int code);
}
