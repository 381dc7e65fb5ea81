// Stand-in for the Chameleon host's user record.
package prj.chameleon.entity;

public class UserInfo {
    public String uid;
    public String name;
    public String sessionID;
}
