/*
 * Verifies license tokens as ES256-signed JWTs against the injected Base64 public key. The key is
 * decoded once in the constructor into a reusable verifier, and check turns every verification
 * outcome into an Optional, so callers never handle verification exceptions.
 */
package org.ixrato.common;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

import javax.inject.Inject;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Optional;

class LicenseChecker {

	private final JWTVerifier verifier;

	@Inject
	LicenseChecker(String licensePublicKey) {
		try {
			ECPublicKey publicKey = (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(licensePublicKey)));
			// The private key is null because this verifier only checks signatures and never
			// signs.
			this.verifier = JWT.require(Algorithm.ECDSA256(publicKey, null)).build();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("Invalid license public key", e);
		}
	}

	public Optional<DecodedJWT> check(String licenseKey) {
		try {
			return Optional.of(verifier.verify(licenseKey));
		} catch (JWTVerificationException | IllegalArgumentException e) {
			return Optional.empty();
		}
	}

}
