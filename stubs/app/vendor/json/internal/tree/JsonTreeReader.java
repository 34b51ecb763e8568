// Stand-in for the vendored JSON library's reader over an in-memory tree (here maps and strings).
package app.vendor.json.internal.tree;

import app.json.stream.JsonReader;
import app.json.stream.JsonToken;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;

public class JsonTreeReader extends JsonReader {
    // What is left to read, next on top: a map, the entry iterator of an open map, or a string.
    private final ArrayDeque<Object> stack = new ArrayDeque<>();

    public JsonTreeReader(Object root) {
        // The stream reader underneath is never read: every read is served from the tree.
        super(new StringReader(""));
        stack.push(root);
    }

    @Override
    public JsonToken peek() {
        Object top = stack.peek();
        // Anything neither a map nor an iterator peeks as a string here, numbers included, where a
        // full JSON tree reader gives them their own tokens.
        return top == null ? JsonToken.END_DOCUMENT : top instanceof Map ? JsonToken.BEGIN_OBJECT
                : !(top instanceof Iterator) ? JsonToken.STRING
                : ((Iterator<?>) top).hasNext() ? JsonToken.NAME : JsonToken.END_OBJECT;
    }

    @Override
    public boolean hasNext() {
        JsonToken token = peek();
        return token != JsonToken.END_OBJECT && token != JsonToken.END_DOCUMENT;
    }

    @Override
    public void beginObject() {
        stack.push(((Map<?, ?>) expect(JsonToken.BEGIN_OBJECT)).entrySet().iterator());
    }

    @Override
    public void endObject() {
        expect(JsonToken.END_OBJECT);
    }

    @Override
    public String nextName() {
        Map.Entry<?, ?> entry = nextEntry();
        stack.push(entry.getValue());
        return String.valueOf(entry.getKey());
    }

    @Override
    public String nextString() {
        return String.valueOf(expect(JsonToken.STRING));
    }

    // Puts the next entry's value and then its name on the stack, so the name reads first, as a string.
    public void promoteNameToValue() {
        Map.Entry<?, ?> entry = nextEntry();
        stack.push(entry.getValue());
        stack.push(String.valueOf(entry.getKey()));
    }

    private Map.Entry<?, ?> nextEntry() {
        return (Map.Entry<?, ?>) ((Iterator<?>) expect(JsonToken.NAME)).next();
    }

    // Checks the next token; pops the top unless it is a name, whose iterator stays for the entries after it.
    private Object expect(JsonToken token) {
        if (peek() != token) throw new IllegalStateException("Expected " + token + " but was " + peek());
        return token == JsonToken.NAME ? stack.peek() : stack.pop();
    }
}
