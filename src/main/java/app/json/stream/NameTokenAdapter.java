package app.json.stream;

import app.vendor.json.internal.JsonReaderAccess;
import app.vendor.json.internal.tree.JsonTreeReader;

public final class NameTokenAdapter extends JsonReaderAccess {
  // Turns a pending name token into the matching string-value token.
  @Override
  public void promoteNameToValue(JsonReader reader) {
    if(reader instanceof JsonTreeReader) {
      ((JsonTreeReader)reader).promoteNameToValue();
    }
    else {
      int peeked = reader.peeked;
      // Nothing is peeked yet, so the reader peeks once before the state is examined.
      if(peeked == JsonReader.PEEKED_NONE) {
        peeked = reader.doPeek();
      }
      // Maps the name-token states onto string-value states so the pending name is read next as a
      // value; any other state means no name is pending.
      if(peeked == JsonReader.PEEKED_NAME + 1) {
        peeked = JsonReader.PEEKED_VALUE + 1;
      }
      else if(peeked == JsonReader.PEEKED_NAME) {
        peeked = JsonReader.PEEKED_VALUE;
      }
      else if(peeked == JsonReader.PEEKED_NAME + 2) {
        peeked = JsonReader.PEEKED_VALUE + 2;
      }
      else {
        StringBuilder message = new StringBuilder("Expected a name but was ");
        message.append(reader.peek());
        message.append(reader.locationString());
        throw new IllegalStateException(message.toString());
      }
      // Only the stored peek state changes; the underlying input position stays as it was.
      reader.peeked = peeked;
    }
  }
}
