// Stand-in for the Chameleon host's screen-capture callback; this channel takes none.
package prj.chameleon.api;

public interface IScreenCaptureCallback {
}
