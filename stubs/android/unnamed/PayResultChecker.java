package unnamed;

/**
 * Stand-in for the Alipay result checker: verifies the RSA signature that closes a plugin answer
 * ("...result={content&sign_type="RSA"&sign="..."}") with the order's key. 0: no signed result,
 * 1: bad signature, 2: good.
 */
public class PayResultChecker {
	private String result;

	public PayResultChecker(String result) {
		this.result = result;
	}

	public int checkSign(String key) {
		int start = result.indexOf("result={");
		int end = start < 0 ? -1 : result.indexOf("&sign_type=", start);
		int sign = start < 0 ? -1 : result.indexOf("&sign=\"", start);
		if (end < 0 || sign < 0)
			return 0;
		String content = result.substring(start + "result={".length(), end);
		String signature = result.substring(sign + 7, result.indexOf('"', sign + 7));
		return AppHelper.verifySignature(content, signature, key) ? 2 : 1;
	}
}
