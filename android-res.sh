#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin unpacked the AARs.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
for a in $(find "$T/aars" -name '*.aar'); do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
# AAR code onto javac's and surefire's class path: explode classes.jar and libs/*.jar into target/classes
mkdir -p "$T/classes"
for j in $(find "$T/aars" -name classes.jar -o -path '*/libs/*.jar'); do unzip -qo "$j" -d "$T/classes"; done
rm -f "$T/classes/module-info.class"
# Glide 3.7 ($1) is pre-AndroidX: a jetified copy in target/classes shadows the jar on both class paths
java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
  --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED Jetify.java "$1" "$T/classes"
# aapt v1 can't read some AAPT2-isms in AAR values: <id name=".."/> and a format on an android: attr in a styleable
find "$T/aars" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
# ... nor forward references to ids in layouts (@id/x used before its @+id/x)
find "$T/aars" -path '*/res/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
# a minimal manifest merge: what SupportMapFragment (gms version) and Firebase (component registrars) read
regs=$(grep -ho 'com.google.firebase.components:[^"]*' $(find "$T/aars" -name AndroidManifest.xml) | sort -u |
  sed 's#.*#<meta-data android:name="&" android:value="com.google.firebase.components.ComponentRegistrar"/>#')
sed "s#</application>#<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\"/>\
<service android:name=\"com.google.firebase.components.ComponentDiscoveryService\" android:exported=\"false\">$(echo $regs)</service></application>#" \
  src/main/AndroidManifest.xml > "$T/AndroidManifest.xml"
# every AAR with res/ is an overlay; every AAR whose R.txt is not empty gets an R class in its package
res=(); pkgs=()
for m in $(find "$T/aars" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)"); fi
done
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -F "$T/resources.ap_"
# where Robolectric 4.18 finds (it reads these 3 keys only; assets come from the apk) the manifest and the compiled resources
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.renrarel.yaigoconductor
PROPS
