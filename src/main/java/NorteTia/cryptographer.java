package NorteTia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class cryptographer {
    /**
     * Преобразует пароль пользователя в хэш SHA-256.
     * @param password пароль пользователя.
     * @return Возвращает строку содержащую хэш SHA-256.
     */
    public static String getHash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e){
            System.out.println(e.toString());
            return null;
        }
    }
}
