// Stand-in for RxImagePicker (com.github.qingmei2:rximagepicker, not served): marks a picker
// interface method that picks pictures through componentClazz, an activity that answers with the
// picked Uris (as the result's data or clip data). openAsFragment: only false (an activity) is
// supported.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Gallery {
    Class<?> componentClazz();

    boolean openAsFragment() default false;
}
