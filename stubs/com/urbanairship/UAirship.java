// Stands in for the push-messaging SDK's entry point (Airship; its artifact is not reachable
// here): no push service, so the channel never registers and its id stays null; the named user
// is kept in memory.
package com.urbanairship;

public final class UAirship {

  private static final UAirship SHARED = new UAirship();

  public final NamedUser namedUser = new NamedUser();
  public final Channel channel = new Channel();

  /**
   * Needs no takeOff, unlike Airship's shared(), which throws IllegalStateException before takeOff
   * is called.
   */
  public static UAirship shared() {
    return SHARED;
  }

  public NamedUser getNamedUser() {
    return namedUser;
  }

  public Channel getChannel() {
    return channel;
  }

  public static final class NamedUser {
    private String id;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }
  }

  public static final class Channel {
    public String getId() {
      return null;
    }
  }
}
