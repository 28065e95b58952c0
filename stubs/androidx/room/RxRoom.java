// Stands in for androidx.room.RxRoom of room-rxjava2 (not served on Maven Central): Room queries
// as RxJava 2 streams that query again whenever one of their tables changes.
package androidx.room;

import androidx.annotation.NonNull;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public final class RxRoom {

  /** What the invalidation stream emits; the query runs for each emission. */
  public static final Object NOTHING = new Object();

  private RxRoom() {
  }

  /** Emits once at subscription and again each time one of the tables is invalidated. */
  public static Flowable<Object> createFlowable(final RoomDatabase database, final String... tableNames) {
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(@NonNull Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(NOTHING);
          }
        }
      };
      if (!emitter.isCancelled()) {
        database.getInvalidationTracker().addObserver(observer);
        emitter.setDisposable(Disposables.fromAction(
            () -> database.getInvalidationTracker().removeObserver(observer)));
      }
      if (!emitter.isCancelled()) {
        emitter.onNext(NOTHING);
      }
    }, BackpressureStrategy.LATEST);
  }

  /** The query's result at subscription and after each change of the tables; null results are skipped. */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    Scheduler scheduler = Schedulers.from(getExecutor(database, inTransaction));
    final Maybe<T> maybe = Maybe.fromCallable(callable);
    return createFlowable(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(o -> maybe);
  }

  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final String[] tableNames,
      final Callable<T> callable) {
    return createFlowable(database, false, tableNames, callable);
  }

  /** Runs the query once; a null result fails the Single. */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.create(emitter -> {
      try {
        T result = callable.call();
        if (result == null) {
          emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
        } else {
          emitter.onSuccess(result);
        }
      } catch (EmptyResultSetException e) {
        emitter.tryOnError(e);
      }
    });
  }

  private static Executor getExecutor(RoomDatabase database, boolean inTransaction) {
    return inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
  }
}
