// Stand-in for the Chameleon host's callback: a result code and its JSON.
package prj.chameleon.channelapi;

import org.json.JSONObject;

public interface IDispatcherCb {
    void onFinished(int retCode, JSONObject data);
}
