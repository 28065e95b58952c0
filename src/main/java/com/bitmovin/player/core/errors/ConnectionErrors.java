/*
 * Classifies throwables by walking their cause chains. It can tell whether a host could not be
 * resolved or connected to, and whether the device ran out of space (ENOSPC). A walk stops at the
 * end of the chain or when it comes back to the starting throwable.
 */
package com.bitmovin.player.core.errors;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class ConnectionErrors {

    public interface ThrowableMatcher<T> {
        boolean matches(T throwable);
    }

    /**
     * Tests the throwable itself first, then each cause in turn, returning true at the first
     * match.
     */
    public static boolean anyCauseMatches(Throwable exception, ThrowableMatcher<? super Throwable> matcher) {
        Throwable tmpException = exception;
        while (!matcher.matches(tmpException)) {
            if (tmpException.getCause() == null) {
                return false;
            }
            tmpException = tmpException.getCause();
            // the cause chain looped back to the start
            if (tmpException == exception) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasAnyCause(Throwable exception) {
        return anyCauseMatches(exception, ConnectionErrors::isUnreachableException);
    }

    /**
     * Null gives false. An ErrnoException root cause decides by its errno alone; otherwise only
     * the outer throwable's message is searched for "ENOSPC".
     */
    public static boolean isNoSpaceError(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        Throwable rootCause = getRootCause(throwable);
        if (rootCause instanceof ErrnoException) {
            return ((ErrnoException) rootCause).errno == OsConstants.ENOSPC;
        }
        return throwable.getMessage() != null && throwable.getMessage().contains("ENOSPC");
    }

    private static boolean isUnreachableException(Throwable throwable) {
        return (throwable instanceof UnknownHostException) || (throwable instanceof ConnectException);
    }

    /**
     * Checks only this throwable, not its causes; hasAnyCause searches the whole chain.
     */
    public static boolean isUnreachable(Throwable throwable) {
        return isUnreachableException(throwable);
    }

    /**
     * Requires a non-null throwable. With no cause, the throwable itself is returned, and the same
     * happens when the chain comes back to it.
     */
    public static Throwable getRootCause(Throwable throwable) {
        Throwable rootCause = throwable;
        while (rootCause.getCause() != null) {
            rootCause = rootCause.getCause();
            // the cause chain looped back to the start
            if (rootCause == throwable) {
                break;
            }
        }
        return rootCause;
    }
}
