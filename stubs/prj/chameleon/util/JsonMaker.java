// Stand-in for the Chameleon host's JSON helper: the login response the game receives.
package prj.chameleon.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMaker {
    public static JSONObject makeLoginResponse(String uid, String name, String session, String channel,
                                               boolean guest, String others) {
        JSONObject resp = new JSONObject();
        try {
            resp.put("uid", uid);
            resp.put("name", name);
            resp.put("session", session);
            resp.put("channel", channel);
            resp.put("guest", guest);
            resp.put("others", others);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return resp;
    }
}
