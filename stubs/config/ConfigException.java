// Plain stand-in for a renamed copy of a Firebase Remote Config internal (not served).
package config;

public class ConfigException extends Exception {
}
