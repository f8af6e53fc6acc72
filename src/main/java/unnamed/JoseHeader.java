package unnamed;

/**
 * A JOSE header: the algorithm that signs the object it heads.
 */
public interface JoseHeader
{
    JwsAlgorithm getAlgorithm();
}
