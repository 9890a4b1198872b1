#!/usr/bin/env python3
"""genpom.py GOOD_TXT TREE_DIR : rewrites TREE_DIR/pom.xml's left-out excludes and Kotlin sourceDirs from GOOD_TXT."""
import re, subprocess, os, sys
goodf, tree = sys.argv[1], sys.argv[2]
os.chdir(tree)
good = set(l.strip() for l in open(goodf) if l.strip())
allj = subprocess.run("find src/main/java -name '*.java'", shell=True, capture_output=True, text=True).stdout.split()
left = sorted(f for f in allj if f not in good)
kt = sorted(f for f in good if f.endswith('.kt') and f.startswith('src/'))
stubkt = sorted(f for f in good if f.endswith('.kt') and f.startswith('stubs/'))
p = open('pom.xml').read()
allstubs = subprocess.run("find stubs -name '*.java'", shell=True, capture_output=True, text=True).stdout.split()
leftstubs = sorted(f for f in allstubs if f not in good)
ex = ''.join('                <exclude>%s</exclude>\n' % f[len('src/main/java/'):] for f in left)
ex += ''.join('                <exclude>%s</exclude>\n' % f[len('stubs/'):] for f in leftstubs)
p = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + '                <!-- LEFT-OUT: first-commit files that do not compile yet; README says why -->\n' + ex.rstrip('\n') + m.group(3), p, flags=re.S)
ks = ''.join('                <sourceDir>${project.basedir}/%s</sourceDir>\n' % f for f in kt + stubkt) or '                <sourceDir>${project.basedir}/build/empty</sourceDir>\n'
p = re.sub(r'(<id>compile</id>.*?<sourceDirs>\n)(.*?)(\s*</sourceDirs>)', lambda m: m.group(1) + ks.rstrip('\n') + m.group(3), p, count=1, flags=re.S)
open('pom.xml', 'w').write(p)
print(len(left), 'java left out;', len(kt) + len(stubkt), 'kt in')
