// Stand-in for the CSMaster SDK's role report actions.
package com.cs.master.contacts;

public enum CSMasterGameAction {
    LOGIN,
    ENTER_SERVER,
    CREATE_ROLE,
    LEVEL_UP,
    ROLE_LOGOUT
}
