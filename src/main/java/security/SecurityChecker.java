package security;

/** Purchase signature check handed to the billing wrapper; the stand-in billing signs nothing. */
public class SecurityChecker {
}
