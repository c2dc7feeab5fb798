/*
 * An exception that collects Reflection.Accessor.AccessException failures and can combine two of
 * them into one. merge joins the two messages with a semicolon and copies both error lists into a
 * new instance. If either side is null, merge returns the other side unchanged. toString ends each
 * error's section with @@@@.
 */
package com.torvolia.expressad.atsignalcommon.n;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ReflectChainException
        extends Exception {
    private static final long serialVersionUID = 1L;
    /**
     * Starts empty in the constructor and only ever grows, by add or addAll.
     */
    private List<Reflection.Accessor.AccessException> errors;

    private ReflectChainException(String msg) {
        super(msg);
        errors = new ArrayList<Reflection.Accessor.AccessException>();
    }

    private static ReflectChainException merge(ReflectChainException originalEx,
                                               ReflectChainException ex) {
        // When one side is null, the other instance itself is returned, not a copy; if both are
        // null, the result is null.
        if (originalEx == null) {
            return ex;
        } else if (ex == null) {
            return originalEx;
        } else {
            // Messages "a" and "b" become "a;b", and the errors are copied with originalEx's
            // entries first, then ex's.
            String msg = originalEx.getMessage() + ";" + ex.getMessage();
            ReflectChainException mergeEx = new ReflectChainException(msg);
            mergeEx.addErrors(originalEx.getErrors());
            mergeEx.addErrors(ex.getErrors());
            return mergeEx;
        }
    }

    private List<Reflection.Accessor.AccessException> getErrors() {
        return errors;
    }

    private void addError(Reflection.Accessor.AccessException error) {
        errors.add(error);
    }

    private void addErrors(List<Reflection.Accessor.AccessException> err) {
        errors.addAll(err);
    }

    // Lists each error with the declared fields or same-named methods of its target class.
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (Reflection.Accessor.AccessException error : errors) {
            sb.append(error.toString());
            sb.append(";");
            // A failing reflection lookup for one error is printed and skipped, so the remaining
            // errors still appear and the separator is still appended.
            try {
                if (error.getCause() instanceof NoSuchFieldException) {
                    Field[] fields = error.getTargetClass().getDeclaredFields();
                    sb.append(error.getTargetClass().getName());
                    sb.append(".");
                    sb.append(error.getFieldName());
                    sb.append(";");
                    // Adds every declared field name, each followed by a slash, e.g. "x/y/".
                    for (int idx = 0; idx < fields.length; idx++) {
                        sb.append(fields[idx].getName());
                        sb.append("/");
                    }
                } else if (error.getCause() instanceof NoSuchMethodException) {
                    Method[] methods = error.getTargetClass().getDeclaredMethods();
                    sb.append(error.getTargetClass().getName());
                    sb.append("->");
                    sb.append(error.getMethodName());
                    sb.append(";");
                    // Only overloads whose name matches the missing method are listed; looking up
                    // foo on a class declaring foo(int) and bar() adds only foo(int)'s signature.
                    for (int idx = 0; idx < methods.length; idx++) {
                        if (error.getMethodName().equals(methods[idx].getName())) {
                            sb.append(methods[idx].toGenericString());
                            sb.append("/");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Appended for every error, even when the cause was neither a missing field nor a
            // missing method.
            sb.append("@@@@");
        }
        return sb.toString();
    }


}
