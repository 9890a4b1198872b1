// Stand-in for an SDK's shaded object constructor type (gson-style), called members only.
package reflection;

public interface InstanceConstructor {
    Object d();
}
