/*
 * Component subtype that exposes a single Config through getConfig.
 */
package app.core;

public interface ConfigProvider extends Component {
    Config getConfig();
}
