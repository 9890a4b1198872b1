// Stand-in for a fast-scroll library's popup text provider (obfuscated gp.i_2), a library piece the app has no copy of: called members only.
package gp;

public interface i_2 {
    String a(int position);
}
