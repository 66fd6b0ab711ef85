package com.braravio.datafactory.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

/** Inflates the binding class that a subclass names as the type argument of its base class. */
final class ViewBindingInflater {

    private ViewBindingInflater() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Object owner, Class<?> base, LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        Class<?> type = owner.getClass();
        while (type.getSuperclass() != base) {
            type = type.getSuperclass();
        }
        Class<?> bindingClass =
                (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            // A layout that lacks a bound view fails in bind(); let that error through as it is.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass + " has no inflate(LayoutInflater, ViewGroup, boolean)", e);
        }
    }
}
