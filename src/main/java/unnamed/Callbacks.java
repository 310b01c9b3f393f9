/*
 * Groups two no-argument callback interfaces, one for events and one for results.
 */
package unnamed;

public class Callbacks {

  public interface Listener {

    void onEvent();
  }

  public interface Callback {

    void onResult();
  }
}
