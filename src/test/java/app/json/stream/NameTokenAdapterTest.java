/*
 * Checks that NameTokenAdapter.promoteNameToValue turns the pending object name into a string
 * token. It covers double-quoted, single-quoted and unquoted names, both before and after the name
 * was peeked. It also checks that it refuses when the object holds no more names, and that it
 * works on a JsonTreeReader too.
 */
package app.json.stream;

import static org.junit.Assert.*;

import app.vendor.json.internal.tree.JsonTreeReader;
import java.io.StringReader;
import java.util.Map;
import org.junit.Test;

public class NameTokenAdapterTest {
    // Promotes the pending name, which then reads as a string before its value.
    private static void promote(JsonReader reader, String name, String value) {
        new NameTokenAdapter().promoteNameToValue(reader);
        assertEquals(JsonToken.STRING, reader.peek());
        assertEquals(name, reader.nextString());
        assertEquals(value, reader.nextString());
    }

    @Test
    public void promotesEachQuotingOfName() {
        JsonReader reader = new JsonReader(new StringReader("{\"d\":\"1\", 's':'2', u:3}"));
        reader.beginObject();
        promote(reader, "d", "1");
        // Already peeked: the adapter maps the stored state.
        assertEquals(JsonToken.NAME, reader.peek());
        promote(reader, "s", "2");
        promote(reader, "u", "3");
        reader.endObject();
    }

    @Test
    public void refusesWhenNoNameIsPending() {
        JsonReader reader = new JsonReader(new StringReader("{}"));
        reader.beginObject();
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new NameTokenAdapter().promoteNameToValue(reader));
        // Peeking took the '}', so the column is 3. The open object has read no name yet, which
        // leaves the path as "$.".
        assertEquals("Expected a name but was END_OBJECT at line 1 column 3 path $.", e.getMessage());
    }

    @Test
    public void handsTreeReaderToItsOwnPromotion() {
        // This reader is built from a map rather than characters, yet still gives the name and
        // then the value as strings.
        JsonReader reader = new JsonTreeReader(Map.of("k", "v"));
        reader.beginObject();
        promote(reader, "k", "v");
    }
}
