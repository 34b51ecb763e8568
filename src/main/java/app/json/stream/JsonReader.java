package app.json.stream;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * Reads objects with names and string values from a character stream, one token at a time.
 * Errors are unchecked: NameTokenAdapter calls doPeek() and peek() without declaring IOException.
 */
public class JsonReader {
    // Peek states; names and string values come as single-quoted, double-quoted, unquoted (base, +1, +2).
    static final int PEEKED_NONE = 0, PEEKED_BEGIN_OBJECT = 1, PEEKED_END_OBJECT = 2, PEEKED_VALUE = 8,
            PEEKED_NAME = 12, PEEKED_END_DOCUMENT = 17;
    // What each open scope expects next.
    private static final int EMPTY_DOCUMENT = 0, NONEMPTY_DOCUMENT = 1, EMPTY_OBJECT = 2, DANGLING_NAME = 3,
            NONEMPTY_OBJECT = 4;

    private final Reader in;
    // The next character, looked at but not yet taken; -2 when none is held.
    private int held = -2;
    /**
     * Both count from 1 and give the place of the next character to take, so an error points just
     * past what was read.
     */
    private int line = 1, column = 1;
    // The token already peeked, PEEKED_NONE until doPeek() runs; NameTokenAdapter rewrites it.
    public int peeked;
    // One scope per open level, the document at 0; names[i] is the last name read at level i.
    private int[] scopes = new int[8];
    private String[] names = new String[8];
    /**
     * Starts at 1 because scopes[0], the document, is already EMPTY_DOCUMENT, the 0 a new int
     * array holds.
     */
    private int depth = 1;

    public JsonReader(Reader in) {
        this.in = in;
    }

    public void beginObject() {
        expect(JsonToken.BEGIN_OBJECT);
        // Grows the stacks when nesting gets deeper than they hold.
        if (depth == scopes.length) {
            // Doubling keeps both stacks the same length: 8 becomes 16, then 32.
            scopes = Arrays.copyOf(scopes, depth * 2);
            names = Arrays.copyOf(names, depth * 2);
        }
        // Cleared so the path shows an empty segment, as in $., until this level's first name is
        // read.
        names[depth] = null;
        scopes[depth++] = EMPTY_OBJECT;
    }

    public void endObject() {
        expect(JsonToken.END_OBJECT);
        depth--;
    }

    public boolean hasNext() {
        JsonToken token = peek();
        return token != JsonToken.END_OBJECT && token != JsonToken.END_DOCUMENT;
    }

    public JsonToken peek() {
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        // The bands: 8 to 10 are string values and 12 to 14 names, each base plus 0, 1 or 2 for
        // the quoting.
        return p == PEEKED_BEGIN_OBJECT ? JsonToken.BEGIN_OBJECT : p == PEEKED_END_OBJECT ? JsonToken.END_OBJECT
                : p < PEEKED_NAME ? JsonToken.STRING : p < PEEKED_END_DOCUMENT ? JsonToken.NAME : JsonToken.END_DOCUMENT;
    }

    public String nextName() {
        // Remembered for the path in locationString().
        return names[depth - 1] = readText(expect(JsonToken.NAME));
    }

    public String nextString() {
        return readText(expect(JsonToken.STRING));
    }

    // Reads up to the next token, stores its state in peeked and returns it; opening quotes are taken here.
    public int doPeek() {
        int scope = scopes[depth - 1], c = nextNonSpace();
        if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            if (c == '}') {
                take();
                return peeked = PEEKED_END_OBJECT;
            }
            // Later names follow a comma.
            if (scope == NONEMPTY_OBJECT) {
                if (c != ',') throw syntaxError("Expected ',' or '}'");
                take();
                c = nextNonSpace();
            }
            // Set before the name is read, so the following doPeek() wants the ':'.
            scopes[depth - 1] = DANGLING_NAME;
            return peeked = open(c, PEEKED_NAME);
        }
        if (scope == DANGLING_NAME) {
            if (c != ':') throw syntaxError("Expected ':'");
            take();
            c = nextNonSpace();
            // From here on the object is non-empty, so the next member needs a comma first.
            scopes[depth - 1] = NONEMPTY_OBJECT;
        } else if (scope == NONEMPTY_DOCUMENT) {
            // One top-level value only: after it comes the end.
            if (c == -1) return peeked = PEEKED_END_DOCUMENT;
            throw syntaxError("Expected the end of the document");
        } else {
            // Only EMPTY_DOCUMENT gets here; the first value makes the document non-empty.
            scopes[0] = NONEMPTY_DOCUMENT;
        }
        if (c == '{') {
            take();
            return peeked = PEEKED_BEGIN_OBJECT;
        }
        return peeked = open(c, PEEKED_VALUE);
    }

    public String locationString() {
        StringBuilder path = new StringBuilder("$");
        for (int i = 1; i < depth; i++) path.append('.').append(names[i] == null ? "" : names[i]);
        return " at line " + line + " column " + column + " path " + path;
    }

    // Takes an opening quote: base for a single quote, base + 1 for a double one, base + 2 for an unquoted text.
    private int open(int c, int base) {
        if (c == '\'' || c == '"') {
            take();
            return c == '"' ? base + 1 : base;
        }
        if (c == -1 || "{}[]:,".indexOf(c) >= 0) {
            throw syntaxError(base == PEEKED_NAME ? "Expected a name" : "Expected a value");
        }
        // Nothing is taken for an unquoted text; its first character stays held for readText.
        return base + 2;
    }

    // Checks that the next token is the expected one and clears the peek, giving the state it had.
    private int expect(JsonToken token) {
        // Read before peek(), which then maps the stored state and takes no further input.
        int p = peeked == PEEKED_NONE ? doPeek() : peeked;
        if (peek() != token) throw new IllegalStateException("Expected " + token + " but was " + peek() + locationString());
        peeked = PEEKED_NONE;
        return p;
    }

    // Reads a name or string value of peek state p: up to its closing quote, or while unquoted, up to a delimiter.
    private String readText(int p) {
        StringBuilder text = new StringBuilder();
        // p % 4 gives the quoting: 8 and 12 leave 0, single; 9 and 13 leave 1, double; 10 and 14
        // leave 2, unquoted.
        if (p % 4 == 2) {
            while (look() != -1 && "{}[]:,'\" \t\r\n".indexOf(look()) < 0) text.append((char) take());
            return text.toString();
        }
        int quote = p % 4 == 1 ? '"' : '\'';
        // An escaped quote is appended by the update step, so it does not end the text.
        for (int c; (c = take()) != quote; text.append((char) c)) {
            if (c == '\\') {
                c = take();
                int escape = "btnfr".indexOf(c);
                // \b \t \n \f \r, a four-digit \\u code, or any other character as itself.
                if (escape >= 0) c = "\b\t\n\f\r".charAt(escape);
                else if (c == 'u') c = Integer.parseInt("" + (char) take() + (char) take() + (char) take() + (char) take(), 16);
            }
            if (c == -1) throw syntaxError("Unterminated string");
        }
        return text.toString();
    }

    private int nextNonSpace() {
        while (look() != -1 && Character.isWhitespace(look())) take();
        return look();
    }

    // The next character without taking it; -1 at the end.
    private int look() {
        try {
            // -2 rather than -1, since read() gives -1 at the end and that value is held too.
            if (held == -2) held = in.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return held;
    }

    // Takes the next character, keeping line and column on the one after it.
    private int take() {
        int c = look();
        if (c == -1) return c;
        held = -2;
        if (c == '\n') {
            line++;
            column = 1;
        } else {
            column++;
        }
        return c;
    }

    private IllegalStateException syntaxError(String message) {
        return new IllegalStateException(message + locationString());
    }
}
