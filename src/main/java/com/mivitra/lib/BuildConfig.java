package com.mivitra.lib;

/**
 * Build settings of the library. SOCKET_V2 picks slot 0 of each environment in
 * library.Constants (socket.* hosts and port 1339 when true, dispatch hosts and port 1337 when
 * false) and which endpoint a code-14 register reply stores (dispatchv2 or dispatch).
 */
public final class BuildConfig {
  public static final boolean SOCKET_V2 = false;
}
