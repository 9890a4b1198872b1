package shared;

/** An object that one provider hands to every caller. */
public class SharedObject {
}
