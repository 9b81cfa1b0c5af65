package unnamed;

/**
 * 
 * Resource is missing.
 *
 */
public final class ResourceNotFoundException
extends GameException {
}
