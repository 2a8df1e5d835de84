set -eu
D="$1/tls"
rm -rf "$D"; mkdir -p "$D"
keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=adservice.example" \
  -ext "SAN=dns:adservice.example,dns:play.google.com,dns:localhost,ip:127.0.0.1" \
  -storetype PKCS12 -keystore "$D/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -alias stand-in -keystore "$D/server.p12" -storepass changeit -file "$D/server.crt"
keytool -importcert -noprompt -alias stand-in -file "$D/server.crt" \
  -storetype PKCS12 -keystore "$D/truststore.p12" -storepass changeit
