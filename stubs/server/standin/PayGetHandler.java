package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in content server: /pay/PayGet?ActionID=..&SourceID=..&ZID=..&PayType=1|2&UIControl=..&EncryptUserInfo=..: the order
 * for the goods (found by ActionID and ZID in data/pay.json) bought by the user whose loginStr is
 * sent (section "users"). Data: {"partner", "seller", "signKey": the public key that checks the
 * pay plugin's answer, "orders": [{"actionId", "zid", "subject", "price"}]}.
 * Answer: {"status", "orderInfo", "signKey"}; orderInfo is the Alipay order text (PayType 1) or a
 * UnionPay transaction number (PayType 2), with a new trade number each time.
 */
final class PayGetHandler implements ContentServer.Handler {
	private final ContentServer server;
	private int trades;

	PayGetHandler(ContentServer server) {
		this.server = server;
	}

	public synchronized Object handle(Map<String, String> p) throws Exception {
		JSONObject pay = server.section("pay"), goods = null, user = null;
		JSONArray orders = pay.getJSONArray("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject o = orders.getJSONObject(i);
			if (String.valueOf(o.getInt("actionId")).equals(p.get("ActionID")) && String.valueOf(o.getInt("zid")).equals(p.get("ZID"))) {
				goods = o;
			}
		}
		JSONObject users = server.section("users");
		synchronized (users) {
			JSONArray all = users.getJSONArray("users");
			for (int i = 0; i < all.length(); i++) {
				String login = all.getJSONObject(i).getString("loginStr");
				if (!login.isEmpty() && login.equals(p.get("EncryptUserInfo"))) {
					user = all.getJSONObject(i);
				}
			}
		}
		if (goods == null || user == null) {
			return new JSONObject().put("status", new JSONObject().put("success", false)
					.put("message", goods == null ? "商品不存在" : "请先登录"));
		}
		String trade = goods.getInt("actionId") + "" + (100000 + ++trades);
		String info = "2".equals(p.get("PayType")) ? trade
				: "partner=\"" + pay.getString("partner") + "\"&seller=\"" + pay.getString("seller")
						+ "\"&out_trade_no=\"" + trade + "\"&subject=\"" + goods.getString("subject")
						+ "\"&body=\"" + user.getString("username") + "\"&total_fee=\"" + goods.getString("price") + "\"";
		return new JSONObject().put("status", new JSONObject().put("success", true))
				.put("orderInfo", info).put("signKey", pay.getString("signKey"));
	}
}
