/*
 * Runs one HTTP request per job object. _initialize stores the job name and the module to notify;
 * _poststring or _download fills in the request and submits it; the outcome comes back as a
 * JobDone call on that module carrying the job. _submitjob applies the timeout and credentials on
 * the main thread, sends the request with HttpURLConnection on a new thread, and posts the result
 * back. There, _complete sets _success and either _response or _errormessage.
 */
package obrator.firmus;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * B4A's HttpJob class: one HTTP request. PostString/Download queue it; it runs off the main thread,
 * and when the reply is in, JobDone(job) is raised on the target module on the main thread.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per job. The method table is looked up once per class and shared
        // by every later job.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "obrator.firmus.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Every _initialize resets the fields and creates a new request, so a reused job does not
        // carry over the previous request's settings.
        _class_globals();
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _username = "";
public String _password = "";
public String _errormessage = "";
public Object _target = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public String _response = "";
// Milliseconds; 0 keeps the request's default.
public int Timeout = 0;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_username = "";
_password = "";
_errormessage = "";
_target = null;
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_response = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent as its UTF-8 bytes.
_req.InitializePost2(_link,_text.getBytes("UTF8"));
_submitjob();
return "";
}
public String  _download(String _link) throws Exception{
_req.InitializeGet(_link);
_submitjob();
return "";
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return _response;
}
/**
 * Only the response text is cleared; the error message and success flag keep their last values.
 */
public String  _release() throws Exception{
_response = "";
return "";
}
/**
 * Like httputils2service's SubmitJob: queued on the main thread, so request settings made right after
 * PostString/Download still apply. The request runs on its own thread; its end is handed back to the
 * main thread, which raises JobDone on the target.
 */
private void _submitjob() throws Exception{
final httpjob _job = this;
final android.os.Handler _main = new android.os.Handler(android.os.Looper.getMainLooper());
_main.post(new Runnable() {
public void run() {
// A Timeout of 0 or less leaves the request's own timeout in place.
if (_job.Timeout > 0) {
_job._req.setTimeout(_job.Timeout);
}
// The server is asked with Basic auth only when both user and password are set.
if (_job._username.length() > 0 && _job._password.length() > 0) {
// The header carries user:password in Base64. For example, user "a" and password "b" give "Basic
// YTpi".
_job._req.SetHeader("Authorization", "Basic " + java.util.Base64.getEncoder().encodeToString((_job._username + ":" + _job._password).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
}
new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _text = "";
try {
java.net.HttpURLConnection _c = _job._open();
int _code = _c.getResponseCode();
// Only codes 200 to 299 count as success: 204 succeeds and 304 fails. A failure's body is read
// from the error stream.
_ok = _code >= 200 && _code < 300;
java.io.InputStream _in = _ok ? _c.getInputStream() : _c.getErrorStream();
_text = _in == null ? "" : new String(_in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
// A failure with an empty body still gets a message; for example, code 503 gives "HTTP 503"
// followed by the server's reason phrase.
if (!_ok && _text.length() == 0) {
_text = "HTTP " + _code + " " + _c.getResponseMessage();
}
_c.disconnect();
} catch (Exception e) {
// Any exception, such as a failed connection, ends as a failure whose message is the exception's
// text.
_text = String.valueOf(e);
}
final boolean _success2 = _ok;
final String _text2 = _text;
// The result is posted back to the main thread, so _complete and the JobDone call never run on the
// worker thread.
_main.post(new Runnable() {
public void run() {
_job._complete(_success2, _text2);
}
});
}
}).start();
}
});
}
/**
 * Opens the connection and sends the request; the reply is read from the connection.
 */
private java.net.HttpURLConnection _open() throws java.io.IOException{
java.net.HttpURLConnection _c = (java.net.HttpURLConnection) new java.net.URL(_req.url).openConnection();
_c.setRequestMethod(_req.method);
// The connect and read timeouts both take the request's timeout value.
_c.setConnectTimeout(_req.timeout);
_c.setReadTimeout(_req.timeout);
for (java.util.Map.Entry<String, String> _h : _req.headers.entrySet()) {
_c.setRequestProperty(_h.getKey(), _h.getValue());
}
if (_req.body != null) {
// A body turns on output with a fixed length, so it is streamed without buffering; Content-Type is
// set only when the request has one.
if (_req.contentType != null) {
_c.setRequestProperty("Content-Type", _req.contentType);
}
_c.setDoOutput(true);
_c.setFixedLengthStreamingMode(_req.body.length);
try (java.io.OutputStream _o = _c.getOutputStream()) {
_o.write(_req.body);
}
}
return _c;
}
private void _complete(boolean _ok,String _text) {
_success = _ok;
if (_ok) {
_response = _text;
} else {
_errormessage = _text;
}
// JobDone is called later on the target with this job as its only argument, and the target reads
// _success, _response or _errormessage from it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_target,"JobDone",(Object)(this));
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
