/*
 * Holds one error as the server reports it, with error, exception and reason codes plus an
 * optional message, and resolves those codes into a ReasonCodeEnum on request. getMessage returns
 * the explicit message when set, otherwise the resolved enum's message, or null if neither exists.
 * Setters return this so calls can be chained.
 */
package com.brideria.nesnplayer.services.api.error;

/**
 * Model class that points to the list of error codes and error messages returned
 * by server
 */
public class Error {

  // Not serialized; resolved from the codes on demand
  private transient ReasonCodeEnum reasonCodeEnum;

  // Fields filled from the server response
  private int errorCode;
  private String message;
  private int exceptionCode;
  private int reasonCode;

  public String getMessage() {
    if (message != null) {
      return message;
    }
    ReasonCodeEnum reason = getReasonCodeEnum();
    return reason == null ? null : reason.getMessage();
  }

  public Error setMessage(String message) {
    this.message = message;
    return this;
  }

  public ReasonCodeEnum getReasonCodeEnum() {
    // The exception code is tried first and a zero code counts as absent; once an enum is found it
    // is cached, so later changes to the codes do not alter it.
    if(reasonCodeEnum == null){
      if(getExceptionCode() != 0) {
        reasonCodeEnum = ReasonCodeEnum.getReasonCodeItem(getExceptionCode());
      }
    }

    // Falls back to the reason code when the exception code is zero or its lookup gave null.
    if(reasonCodeEnum == null && getReasonCode() != 0){
      reasonCodeEnum = ReasonCodeEnum.getReasonCodeItem(getReasonCode());
    }

    return reasonCodeEnum;
  }

  public Error setReasonCodeEnum(ReasonCodeEnum reasonCodeEnum) {
    this.reasonCodeEnum = reasonCodeEnum;
    return this;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public Error setErrorCode(int errorCode) {
    this.errorCode = errorCode;
    return this;
  }

  public int getExceptionCode() {
    return exceptionCode;
  }

  public Error setExceptionCode(int exceptionCode) {
    this.exceptionCode = exceptionCode;
    return this;
  }

  public int getReasonCode() {
    return reasonCode;
  }

  public Error setReasonCode(int reasonCode) {
    this.reasonCode = reasonCode;
    return this;
  }
}
