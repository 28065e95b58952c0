/*
 * Keeps a live-playback clock estimate by querying configured time servers in the background. The
 * constructor copies the synchronization entries from the player config and schedules a SyncTask
 * on a timer from the TimerProvider, starting at once and repeating every 10 seconds. dispose()
 * cancels that timer. now() derives its value from the NtpClient's latest successful result.
 */
package com.bitmovin.player.core.sync;

import android.os.SystemClock;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;
import com.bitmovin.player.core.events.PlayerEventEmitter;
import com.bitmovin.player.core.playback.ConfigService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveSynchronizer implements Clock {
  public static class SyncTask extends TimerTask {
    private int sampleIndex = 0;
    private List<SynchronizationConfigEntry> entries;
    private NtpClient ntpClient;
    private int successCount = 0;

    public SyncTask(NtpClient ntpClient, List<SynchronizationConfigEntry> entries) {
      this.ntpClient = ntpClient;
      this.entries = entries;
    }

    @Override
    public void run() {
      // sampleIndex only advances after a failed request, so a server that answers is queried
      // again on every tick.
      SynchronizationConfigEntry entry = entries.get(sampleIndex);

      if (ntpClient.syncWithServer(entry.getSource(), 2000)) {
        successCount++;
      } else {
        sampleIndex++;
        if (sampleIndex < entries.size()) {
          return; // we'll continue with the next
        } else {
          sampleIndex = 0;
          // successCount is never reset, so the task cancels itself only if no entry has answered
          // since it started. After one success it keeps cycling forever.
          if (successCount == 0) {
            cancel(); // none of the servers answered
          }
        }
      }
    }
  }

  private PlayerEventEmitter configSource;
  private List<SynchronizationConfigEntry> configEntries;

  private ConfigService configProvider;
  private TimerProvider timerProvider;

  private NtpClient ntpClient;

  private Timer timer;
  private TimerTask timerTask;

  private static List<SynchronizationConfigEntry> getSynchronizationEntries(PlayerConfig playerConfig) {
    return playerConfig.getLiveConfig().getSynchronization();
  }

  public LiveSynchronizer(
    PlayerEventEmitter configSource, ConfigService configProvider, TimerProvider timerProvider
  ) {
    this(configSource, configProvider, timerProvider, new NtpClient());
  }

  public LiveSynchronizer(
    PlayerEventEmitter configSource,
    ConfigService configProvider,
    TimerProvider timerProvider,
    NtpClient ntpClient
  ) {
    this.configSource = configSource;
    this.configProvider = configProvider;
    this.timerProvider = timerProvider;
    this.ntpClient = ntpClient;

    init();
  }

  private void loadEntries(PlayerConfig config) {
    List<SynchronizationConfigEntry> entries = getSynchronizationEntries(config);

    // With no synchronization list, configEntries stays null, and schedule() then obtains a timer
    // but schedules nothing.
    if (entries == null) {
      return;
    }

    // The task keeps its own copy of the list, so later changes to the config's list do not reach
    // it.
    this.configEntries = new ArrayList<>(entries);
  }

  private void init() {
    loadEntries(configProvider.getPlayerConfig());

    schedule();
  }

  private void schedule() {
    if (timer != null) {
      timer.cancel();
    }

    timer = timerProvider.getTimer();
    if(configEntries != null && !configEntries.isEmpty()) {
      timerTask = new SyncTask(ntpClient, configEntries);
      timer.scheduleAtFixedRate(timerTask, 0, 10000); // 10 seconds
    }
  }

  @Override
  public void dispose() {
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public long now() {
    // An offset of zero counts as not synced. Both branches yield wall-clock time minus time since
    // boot. The synced branch subtracts the elapsedRealtime at receipt from the server time at
    // receipt, e.g. 900000 - 50000 = 850000.
    if(ntpClient.getOffset() == 0) {
      return System.currentTimeMillis() - SystemClock.elapsedRealtime(); // not synced yet, fall back to the local clock
    }
    return ntpClient.getOffset() - ntpClient.getSyncTimestamp();
  }
}
