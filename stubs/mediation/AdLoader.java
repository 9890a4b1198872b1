// Stand-in for an ad SDK's mediation ad loader (renamed): its name, which log lines show.
package mediation;

public class AdLoader {
    public String name;
}
