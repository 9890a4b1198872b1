package data;

/**
 * Where the component registry's items come from.
 */
public interface DataSource {
}
