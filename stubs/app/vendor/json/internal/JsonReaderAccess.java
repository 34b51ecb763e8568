// Stand-in for the vendored JSON library's internal hook that lets a reader read a pending name as a value.
package app.vendor.json.internal;

import app.json.stream.JsonReader;

public abstract class JsonReaderAccess {
    // Makes the name the reader stands before read next as a string value.
    public abstract void promoteNameToValue(JsonReader reader);
}
