package com.bugull.okstream;

import com.bugull.okstream.iocore.IParser;

/**
 * Stand-in for the okstream library (no registry serves it): how a serial connection reads and
 * writes. readInterval is the pause between reads and writeDelay the wait before a write, in ms.
 */
public class Options {
    private final boolean debug;
    private final IParser parser;
    private final long readInterval;
    private final long writeDelay;

    private Options(OptionsBuilder builder) {
        debug = builder.debug;
        parser = builder.parser;
        readInterval = builder.readInterval;
        writeDelay = builder.writeDelay;
    }

    public boolean isDebug() {
        return debug;
    }

    public IParser getParser() {
        return parser;
    }

    public long getReadInterval() {
        return readInterval;
    }

    public long getWriteDelay() {
        return writeDelay;
    }

    public static class OptionsBuilder {
        private boolean debug;
        private IParser parser;
        private long readInterval;
        private long writeDelay;

        public OptionsBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OptionsBuilder parser(IParser parser) {
            this.parser = parser;
            return this;
        }

        public OptionsBuilder readInterval(long readInterval) {
            this.readInterval = readInterval;
            return this;
        }

        public OptionsBuilder writeDelay(long writeDelay) {
            this.writeDelay = writeDelay;
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
