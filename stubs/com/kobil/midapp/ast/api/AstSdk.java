// Stand-in for com.kobil.midapp.ast.api.AstSdk of the Kobil AST SDK, written for this project.
package com.kobil.midapp.ast.api;

import android.app.Activity;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Stand-in for the Kobil AST SDK (the sign-in SDK can't be had here): it has the methods kobil
 * calls by name, and each reports back through the listener with what it was given.
 */
public class AstSdk {
    private final AstSdkListener listener;
    private String baseUrl;

    public AstSdk(AstSdkListener listener) {
        this.listener = listener;
    }

    public void init(String baseUrl, byte[] publicKey, String keyAlgorithm) {
        this.baseUrl = baseUrl;
        listener.onInit(baseUrl, publicKey, keyAlgorithm);
    }

    public void doActiviation(String activationCode, String[] appIdPhraseTranscodes, String deviceName,
                              String[] additionalCaBaseUrls) {
        doActiviation(activationCode, appIdPhraseTranscodes, deviceName, additionalCaBaseUrls, null);
    }

    public void doActiviation(String activationCode, String[] appIdPhraseTranscodes, String deviceName,
                              String[] additionalCaBaseUrls, String environment) {
        listener.onActivation(activationCode, appIdPhraseTranscodes, deviceName, additionalCaBaseUrls, environment);
    }

    public void doDeactivate() {
        listener.onDeactivation();
    }

    public void doDetectHwDevices() {
        listener.onDetectHwDevices();
    }

    public void doConnectHwDevice(String deviceId) {
        listener.onConnectHwDevice(deviceId);
    }

    /** True when a connection to the host and port of the base URL given to init opens. */
    public boolean doCheckServerReachable() {
        boolean reachable = false;
        if (baseUrl != null) {
            try (Socket s = new Socket()) {
                URI u = URI.create(baseUrl);
                int port = u.getPort() != -1 ? u.getPort() : "https".equals(u.getScheme()) ? 443 : 80;
                s.connect(new InetSocketAddress(u.getHost(), port), 2000);
                reachable = true;
            } catch (Exception e) {
                reachable = false;
            }
        }
        listener.onCheckServerReachable(reachable);
        return reachable;
    }

    public void closeWebView() {
        listener.onCloseWebView(null);
    }

    public void closeWebView(Activity activity) {
        listener.onCloseWebView(activity);
    }

    public void exit(int code) {
        listener.onExit(code);
    }
}
