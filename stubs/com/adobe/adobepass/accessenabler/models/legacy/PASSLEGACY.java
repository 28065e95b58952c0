// Stand-in for the TV-provider sign-in library (Adobe Pass AccessEnabler): marks the legacy
// service endpoints.
package com.adobe.adobepass.accessenabler.models.legacy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PASSLEGACY {
}
