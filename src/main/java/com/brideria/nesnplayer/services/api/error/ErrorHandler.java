/*
 * Turns any Throwable into an Error: a connectivity failure gets the no-internet reason, an
 * ApiException hands back the server's Error when it carries one, and anything else becomes a
 * server-critical error with the throwable's message.
 */
package com.brideria.nesnplayer.services.api.error;

import com.brideria.nesnplayer.services.exception.ApiException;
import com.brideria.nesnplayer.services.exception.NoConnectivityException;

public class ErrorHandler {

  public ErrorHandler() {

  }

  public Error handleException(Throwable throwable) {
    if (throwable instanceof NoConnectivityException) {
      return new Error().setReasonCodeEnum(ReasonCodeEnum.NOT_INTERNET_CONNECTION);
    } else if (throwable instanceof ApiException) {
      ApiException apiException = (ApiException) throwable;
      Error error = apiException.getError();
      if(error != null){
        return error;
      } else {
        return new Error()
                .setMessage(throwable.getMessage())
                .setReasonCodeEnum(ReasonCodeEnum.SERVER_CRITICAL_ERROR);
      }
    } else {
      // A null throwable gets an empty message, which getMessage returns as is instead of the
      // enum's message.
      return new Error()
              .setMessage(throwable == null ? "" : throwable.getMessage())
              .setReasonCodeEnum(ReasonCodeEnum.SERVER_CRITICAL_ERROR);
    }
  }
}
