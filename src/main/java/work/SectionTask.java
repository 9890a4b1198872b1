package work;

/** A piece of work that is run inside a trace section. */
public interface SectionTask {
    void run();
}
