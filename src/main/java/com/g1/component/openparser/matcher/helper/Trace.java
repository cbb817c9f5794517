/*
 * Process-wide static trace output. println always writes, while bind and grammar write only when
 * their flag is on. Every write goes to the trace file when one is set, and otherwise to standard
 * output.
 */
package com.g1.component.openparser.matcher.helper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Tracing utilities.
 * Trace statements are written to the trace file if one is set, otherwise to standard output.
 * Bind and grammar traces are written only if their flags say so.
 */
public class Trace {

    private static boolean traceGrammar = false;
    private static boolean traceBind = false;

    private static String tracefile;

    /**
     * Any existing file is deleted first because write appends, so each call starts an empty
     * trace.
     */
    public static void setTraceFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        Trace.tracefile = fileName;
    }

    public static void println() {
        Trace.write("");
    }

    public static void println(String text) {
        Trace.write(text);
    }

    private static void write(String text) {
        if (Trace.tracefile != null) {
            FileWriter fileWriter = null;

            try {
                // The file is reopened in append mode for each line and closed after it, so no
                // handle is held between calls; if opening or writing fails, the line goes to
                // standard output instead.
                fileWriter = new FileWriter(Trace.tracefile, true);
                fileWriter.write(text);
                fileWriter.write('\n');
                fileWriter.close();
            } catch (Exception error) {
                System.out.println(text);
            } finally {
                if (fileWriter != null) {
                    try {
                        fileWriter.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            System.out.println(text);
        }
    }

    public static boolean bind() {
        return Trace.traceBind;
    }

    /**
     * Returns the flag so callers can write and test it in one expression, e.g. if
     * (Trace.bind(...)).
     */
    public static boolean bind(String info) {
        if (Trace.traceBind) {
            Trace.write(info);
        }

        return Trace.traceBind;
    }

    public static void setBind(boolean flag) {
        traceBind = flag;
    }

    public static boolean grammar() {
        return Trace.traceGrammar;
    }

    public static boolean grammar(String info) {
        if (Trace.traceGrammar) {
            Trace.write(info);
        }

        return Trace.traceGrammar;
    }

    public static void setGrammar(boolean flag) {
        traceGrammar = flag;
    }

    public static String stripOffNamespace(String name) {
        int lastLoc = name.lastIndexOf('.');

        // Requiring lastLoc above zero leaves a name with no dot, or whose only dot is first,
        // unchanged; "a.b.C" becomes "C".
        if (lastLoc > 0) {
            name = name.substring(lastLoc + 1);
        }
        return name;
    }
}
