/*
 * Checks that a CertificateChainSupplier, when invoked, returns what its pinner's chain cleaner
 * makes of the chain for the host, or the chain as received when the pinner has no cleaner.
 */
package cert

import java.security.KeyStore
import java.security.cert.Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner
import org.junit.Assert.assertEquals
import org.junit.Test

class CertificateChainSupplierTest {
    // two X509 certificates from the JDK's trust store
    private val chain: List<Certificate> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        // A null KeyStore makes the factory load the platform's default trust store.
        init(null as KeyStore?)
        (trustManagers[0] as X509TrustManager).acceptedIssuers.take(2)
    }

    @Test
    fun givesTheCleanedChain() {
        val cleaner = object : CertificateChainCleaner() {
            // Dropping the first certificate makes the cleaned result differ from the input: two
            // certificates in, one out.
            override fun clean(chain: List<Certificate>, hostname: String) = chain.drop(1)
        }
        assertEquals(chain.drop(1), CertificateChainSupplier(CertificatePinner(cleaner), chain, "example.com")())
    }

    @Test
    fun withoutCleanerGivesTheChainAsReceived() =
        assertEquals(chain, CertificateChainSupplier(CertificatePinner(null), chain, "example.com")())
}
