// A stand-in for the AusweisApp2 service (action com.governikus.ausweisapp2.START_SERVICE). It answers
// the SDK's JSON commands with the SDK's messages, computed from what it is sent, for one test card
// (PIN 123456, CAN 654321, PUK 1234567890; a wrong PIN lowers its retry counter). It fetches nothing:
// the tcToken is not read, and the address handed back is the tcToken URL with the ResultMajor added.
package com.governikus.ausweisapp2;

import android.app.Service;
import android.content.Intent;
import android.nfc.Tag;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class AusweisApp2Service extends Service {
    static final String PIN = "123456", CAN = "654321", PUK = "1234567890";
    private static final String MAJOR = "http://www.bsi.bund.de/ecard/api/1.1/resultmajor#";

    private IAusweisApp2SdkCallback callback;
    private String sessionId;
    private boolean card;
    private int retryCounter = 3;
    private boolean canGiven;
    /** Set while an authentication runs. */
    private String tcTokenUrl;
    /** The message that waits for its answer: ACCESS_RIGHTS or ENTER_PIN/CAN/PUK. */
    private String state = "";

    private final IAusweisApp2Sdk.Stub binder = new IAusweisApp2Sdk.Stub() {
        @Override
        public boolean connectSdk(IAusweisApp2SdkCallback cb) throws RemoteException {
            callback = cb;
            sessionId = UUID.randomUUID().toString();
            cb.sessionIdGenerated(sessionId, true);
            return true;
        }

        @Override
        public boolean send(String id, String json) throws RemoteException {
            if (callback == null || !sessionId.equals(id)) return false;
            try {
                answer(new JSONObject(json));
            } catch (JSONException e) {
                callback.receive("{\"msg\":\"INVALID\",\"error\":" + JSONObject.quote(e.getMessage()) + "}");
            }
            return true;
        }

        @Override
        public boolean updateNfcTag(String id, Tag tag) throws RemoteException {
            if (callback == null || !sessionId.equals(id)) return false;
            try {
                if (card != (tag != null)) {
                    card = tag != null;
                    reply(reader().put("msg", "READER"));
                    if (card && state.startsWith("ENTER_")) ask(null);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void answer(JSONObject command) throws JSONException, RemoteException {
        String cmd = command.optString("cmd");
        String value = command.optString("value");
        switch (cmd) {
            case "RUN_AUTH":
                if (tcTokenUrl != null) break;
                // Only tcTokenURL is read. The SDK's optional RUN_AUTH fields, such as
                // developerMode or status, are accepted but ignored.
                tcTokenUrl = command.getString("tcTokenURL");
                reply(new JSONObject().put("msg", "AUTH"));
                state = "ACCESS_RIGHTS";
                // These access rights are always the same three. In the SDK they come from the
                // service provider's request, so they differ from one service to the next.
                JSONArray rights = new JSONArray().put("FamilyName").put("GivenNames").put("DateOfBirth");
                reply(new JSONObject().put("msg", state).put("chat", new JSONObject()
                        .put("effective", rights).put("optional", new JSONArray()).put("required", rights)));
                return;
            case "ACCEPT":
                if (!state.equals("ACCESS_RIGHTS")) break;
                ask(null);
                return;
            case "SET_PIN":
            case "SET_CAN":
            case "SET_PUK":
                if (!state.equals("ENTER_" + cmd.substring(4))) break;
                int digits = cmd.equals("SET_PUK") ? 10 : 6;
                if (!value.matches("\\d{" + digits + "}")) {
                    ask("You must provide " + digits + " digits");
                    return;
                }
                if (cmd.equals("SET_CAN")) {
                    canGiven = value.equals(CAN);
                } else if (cmd.equals("SET_PUK")) {
                    if (value.equals(PUK)) retryCounter = 3;
                } else if (value.equals(PIN)) {
                    retryCounter = 3;
                    canGiven = false;
                    finish(new JSONObject().put("major", MAJOR + "ok"), "ok");
                    return;
                } else {
                    retryCounter--;
                    canGiven = false;
                }
                ask(null);
                return;
            case "CANCEL":
                if (tcTokenUrl == null) break;
                String text = "The process has been cancelled.";
                finish(new JSONObject().put("major", MAJOR + "error")
                        .put("minor", "http://www.bsi.bund.de/ecard/api/1.1/resultminor/sal#cancellationByUser")
                        .put("description", text).put("message", text), "error");
                return;
            // Commands the SDK supports but this stub does not, such as GET_INFO, GET_CERTIFICATE,
            // SET_ACCESS_RIGHTS or RUN_CHANGE_PIN, also end here and get UNKNOWN_COMMAND.
            default:
                reply(new JSONObject().put("msg", "UNKNOWN_COMMAND").put("error", cmd));
                return;
        }
        reply(new JSONObject().put("msg", "BAD_STATE").put("error", cmd));
    }

    /** Asks for the input the card's retry counter calls for, or for the card. */
    private void ask(String error) throws JSONException, RemoteException {
        state = retryCounter == 0 ? "ENTER_PUK" : retryCounter == 1 && !canGiven ? "ENTER_CAN" : "ENTER_PIN";
        if (!card) {
            reply(new JSONObject().put("msg", "INSERT_CARD"));
            return;
        }
        JSONObject m = new JSONObject().put("msg", state).put("reader", reader());
        if (error != null) m.put("error", error);
        reply(m);
    }

    private void finish(JSONObject result, String major) throws JSONException, RemoteException {
        String url = tcTokenUrl + (tcTokenUrl.contains("?") ? "&" : "?") + "ResultMajor=" + major;
        tcTokenUrl = null;
        state = "";
        reply(new JSONObject().put("msg", "AUTH").put("result", result).put("url", url));
    }

    private JSONObject reader() throws JSONException {
        Object c = !card ? JSONObject.NULL : new JSONObject().put("inoperative", false)
                .put("deactivated", false).put("retryCounter", retryCounter);
        return new JSONObject().put("name", "NFC").put("insertable", false).put("attached", true)
                .put("keypad", false).put("card", c);
    }

    private void reply(JSONObject message) throws RemoteException {
        callback.receive(message.toString());
    }
}
