package NorteTia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class cryptographer {
    /**
     * Преобразует пароль пользователя в хэш SHA-256.
     * @param password пароль пользователя.
     * @return Возвращает строку содержащую хэш SHA-256.
     */
    public static String getHash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] mdbytes = md.digest(password.getBytes(StandardCharsets.UTF_8));

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mdbytes.length; i++) {
                sb.append(Integer.toHexString((mdbytes[i] & 0xFF) | 0x100).substring(1, 3));
            }

            return sb.toString();
        } catch  (NoSuchAlgorithmException e){
            System.out.println(e.toString());
            return null;
        }
    }
}
