// Stand-in for an ad SDK's waterfall request (its name is logged by b10.MultiActionListener): called members only.
package ads;

public class WaterfallRequest {
    public String name;
}
