package unnamed;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-pay plugin (MobileSecurePayer), which can't be had here. It takes
 * no money: every order is answered "not paid" (4006), unless a test's own call set paid; then the
 * answer is signed with the key whose public half the stand-in server gives as the order's signKey.
 */
public class SecurePayer {
	private static boolean paid;
	private static final String KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKvVD9m+qXJQb7GJV5OPaXX5lg4iXLsbo5mH1MYvfU1HKHaaiBiMehX5rO9QfV8t+anGRFllswo7J+vJwPlrFDgAuD6rsxq9vIh8fSPClU6/ymD270eOP41sCg2ck/wgU6ezTRGVvSC23OaeeCNuQWIVNWZj1zoMSfh/5HppwwGxAgMBAAECgYAh42I94lFOvzhX/issaeM1piSG4xYAvMG2HMjE0UbX/8mmInHmzYWiYdxOUkR3ifysE/MU4m69/M6xvNd3GTwiQIozURmeABhXLVLeNKVm2+qpSgqCw7D+0tJioKcMFR/qboO2adf9S59dpQRJfUV/+R3h7aDqxe4y2w+YJ1IyMQJBANtmgB1dWsTZ0n+HpihU5zupDhY2qgr3jWVIShhwkuJp5MzW35VOI8DplBF89FmX/oA4mqa1wZZAEwJJUwNczZ0CQQDIfynm1QFR3qo6y0/b5foyhEsKUaUOHDy3pTGZsb8UhHWgUuGx32hR8F2xuUcEC07P/n+Sh6UMeFypY7YHYVIlAkBuUV7P5RXz7za5q0Jv+yj9xaZwovHja9AsAipHmasxr189ZDmuAElYAdrS5EqVFikA3fVdJ/z8CKHGP4o/IZW9AkBggJRyfmO8PChDVEiD1xWt6u8TcGi5ee3flqthBqSqA3d6S2pGavmTNtZiDIOZ9rdgdWaB6LgQYH55KX0b4EPhAkEAupJ6Jgjf4tQgtsw8FCMGSGArFfjSHk5cBxwbp6C2hU4xA1Y94GFbenXjWrKlcxAKr9EnnnEH7sxGmszsx53YXQ==";

	/** For tests only. */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	/** Hands the order to the plugin; its answer comes to the callback as message what. */
	public boolean pay(String orderInfo, Handler callback, int what, Activity activity) {
		String result = "resultStatus={4006};memo={订单支付失败};result={}";
		if (paid) {
			try {
				String content = orderInfo + "&success=\"true\"";
				Signature s = Signature.getInstance("SHA1WithRSA");
				s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY))));
				s.update(content.getBytes("utf-8"));
				result = "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\""
						+ Base64.getEncoder().encodeToString(s.sign()) + "\"}";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		callback.sendMessage(callback.obtainMessage(what, result));
		return true;
	}
}
