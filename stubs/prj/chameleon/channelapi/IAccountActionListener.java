// Stand-in for the Chameleon host's account listener: the game learns that its account is gone.
package prj.chameleon.channelapi;

public interface IAccountActionListener {
    void onAccountLogout();
}
