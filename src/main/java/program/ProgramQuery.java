/*
 * Holds the inputs of one program lookup and, on success, hands the answer to a fresh
 * ProgramUrlCallback. WebappInfoMapper parses the lookup's JSON and calls onResponse here. Parse
 * failures go to the same bridge instead and never reach this class.
 */
package program;

import java.util.HashMap;

import bridge.EaseLiveBridge;
import bridge.ProgramUrlCallback;

import network.ServiceStub;

/**
 * One program lookup of the bridge: its program (or short code), the environment it asks in and the
 * extra query parameters of the web app url. The answer goes to a ProgramUrlCallback, which loads
 * the program's web app.
 */
public final class ProgramQuery implements ServiceStub.ResponseListener {

  public final EaseLiveBridge bridge;
  public final String shortCode;
  public final String programId;
  public final String environment;
  public final HashMap<String, Object> params;

  public ProgramQuery(EaseLiveBridge bridge, String shortCode, String programId, String environment,
      HashMap<String, Object> params) {
    this.bridge = bridge;
    this.shortCode = shortCode;
    this.programId = programId;
    this.environment = environment;
    // The parameter map is stored as given, not copied, so entries changed by the caller after
    // construction are what the callback later receives.
    this.params = params;
  }

  @Override
  public final void onResponse(Object response) {
    // the web app url carries the program id, or the short code when the lookup was made by one
    new ProgramUrlCallback(bridge, programId != null ? programId : shortCode, params).onResponse(response);
  }
}
